// Stand-in for an ads SDK internal component that R8 put under this name, held by AppComponents (the int is R8's merged-class selector).
package com.bumptech.glide.manager;

public final class q_2 {
    public q_2(int kind) {
    }
}
