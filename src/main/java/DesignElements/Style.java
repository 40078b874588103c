/*
 * Shared colour constants only: white and light grey backgrounds, a pale blue selection
 * background, and black and mid-grey text.
 */
package DesignElements;

import java.awt.Color;

/**
 * Colours of the program's tables.
 */
public class Style {

    public static final Color COLOR_TABLE_BG_1 = Color.WHITE;
    public static final Color COLOR_TABLE_BG_2 = new Color(240, 240, 240);
    public static final Color COLOR_TABLE_BG_SEL = new Color(198, 217, 240);
    public static final Color COLOR_TABLE_TXT_ACT = Color.BLACK;
    public static final Color COLOR_TABLE_TXT_INACT = new Color(160, 160, 160);
}
