package app.res.ids;

/**
 * 0x7f0f0000 is 2131689472. Its low part is zero, so this value is the base of its type range.
 */
public abstract class MipmapIds {
    public static int mipmap7f0f0000 = 2131689472;

    /**
     * A class that only holds static ids.
     */
    public MipmapIds() {
    }
}
