package com.gitlab.fenvatra.t2003_utils.common.color;

/**
 * ANSI foreground colors for terminal output.
 */
public enum AnsiColor {
    BLACK(30), RED(31), GREEN(32), YELLOW(33), BLUE(34), WHITE(37);

    private final int code;

    AnsiColor(int code) {
        this.code = code;
    }

    /**
     * Returns the color of that name in any case, or null when the name is null or names no color.
     */
    public static AnsiColor fromName(String name) {
        for (AnsiColor color : values()) {
            if (color.name().equalsIgnoreCase(name)) {
                return color;
            }
        }
        return null;
    }

    public String apply(String text) {
        return "\u001B[" + code + "m" + text + "\u001B[0m";
    }
}
