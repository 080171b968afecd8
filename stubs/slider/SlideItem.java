package slider;

/**
 * Stand-in for the image slider's slide: an image and its caption.
 */
public final class SlideItem {
    public final int drawableId;
    public final String caption;

    public SlideItem(int drawableId, String caption) {
        this.drawableId = drawableId;
        this.caption = caption;
    }
}
