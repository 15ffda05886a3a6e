/*
 * Gson sets the private field by reflection, so the class needs no setter or constructor, and
 * Serializable lets an item be stored in a Bundle or Intent extra.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of gif.php's "gif" list; Gson fills link from the JSON key "link".
 */
public class GifItem implements Serializable {
    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }
}
