/*
 * Declares the Retrofit call that fetches gif.php and parses the response into a GsonGif.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Api;

import retrofit2.Call;
import retrofit2.http.GET;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.GsonGif;

public interface ApiInterface {

    @GET("gif.php")
    Call<GsonGif> getAllGifList();
}
