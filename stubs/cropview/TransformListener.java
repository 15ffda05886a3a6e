// Stand-in for uCrop's transform listener: told the crop view's scale after each zoom.
package cropview;

public interface TransformListener {
    /**
     * uCrop's listener also hears rotations and load outcomes.
     */
    void showZoomPercent(float scale);
}
