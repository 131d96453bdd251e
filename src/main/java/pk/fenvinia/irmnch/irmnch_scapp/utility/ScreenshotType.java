package pk.fenvinia.irmnch.irmnch_scapp.utility;

/**
 * What a report screenshot covers; FULL is the whole scrolled content.
 */
public enum ScreenshotType {
    FULL
}
