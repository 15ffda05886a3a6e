/*
 * Holds a JSON response parsed by Gson, mapping the "success" key to an integer and the "gif" key
 * to a list of GifItem entries.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GsonGif implements Serializable {
    @SerializedName("success")
    private int success;

    /**
     * Gson leaves this null when the JSON has no "gif" key, so callers reading getGif should
     * expect null as well as an empty list.
     */
    @SerializedName("gif")
    private List<GifItem> gif;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<GifItem> getGif() {
        return gif;
    }

    public void setGif(List<GifItem> gif) {
        this.gif = gif;
    }
}
