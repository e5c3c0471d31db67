package com.lantavel.template.model;

/**
 * A keyboard font: its font resource id and its name.
 */
public class Font {
    private final int fontId;
    private final String nameOfFont;

    public Font(int fontId, String nameOfFont) {
        this.fontId = fontId;
        this.nameOfFont = nameOfFont;
    }

    public int getFontId() {
        return fontId;
    }

    public String getNameOfFont() {
        return nameOfFont;
    }
}
