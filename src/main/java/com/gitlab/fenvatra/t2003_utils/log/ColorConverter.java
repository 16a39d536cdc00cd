/*
 * Wraps the text rendered by a logback pattern's child converters in an ANSI color. A color named
 * by the converter's first option takes priority, and otherwise the event's level chooses the
 * color.
 */
package com.gitlab.fenvatra.t2003_utils.log;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.pattern.CompositeConverter;

import com.gitlab.fenvatra.t2003_utils.common.color.AnsiColor;

import java.util.HashMap;
import java.util.Map;

import static ch.qos.logback.classic.Level.DEBUG_INT;
import static ch.qos.logback.classic.Level.ERROR_INT;
import static ch.qos.logback.classic.Level.INFO_INT;
import static ch.qos.logback.classic.Level.TRACE_INT;
import static ch.qos.logback.classic.Level.WARN_INT;

public class ColorConverter extends CompositeConverter<ILoggingEvent> {

    /**
     * Keyed by logback's integer level values, filled once in the static block and only read
     * afterwards.
     */
    private static final Map<Integer, AnsiColor> LEVEL_COLORS = new HashMap<>();

    static {
        LEVEL_COLORS.put(ERROR_INT, AnsiColor.RED);
        LEVEL_COLORS.put(WARN_INT, AnsiColor.YELLOW);
        LEVEL_COLORS.put(INFO_INT, AnsiColor.GREEN);
        LEVEL_COLORS.put(DEBUG_INT, AnsiColor.BLUE);
        LEVEL_COLORS.put(TRACE_INT, AnsiColor.BLACK);
    }

    @Override
    protected String transform(ILoggingEvent event, String in) {
        String colorName = getFirstOption();

        AnsiColor color = AnsiColor.fromName(colorName);
        // When the option yields no color, control falls through to the level-based choice.
        if (color != null) {
            return color.apply(in);
        }

        int level = event.getLevel().toInt();
        // Any level value without an entry in the map gets white.
        color = LEVEL_COLORS.getOrDefault(level, AnsiColor.WHITE);

        return color.apply(in);
    }
}
