/*
 * Checks two custom Logback converters by rendering a fixed "hi" event through a fresh
 * PatternLayout that maps the pattern words "color" and "spacer" to them, comparing the exact
 * output strings.
 */
package com.gitlab.fenvatra.t2003_utils.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.PatternLayout;
import ch.qos.logback.classic.spi.LoggingEvent;
import org.junit.Test;

public class ConvertersTest {

    private final LoggerContext context = new LoggerContext();

    private String layout(String pattern, Level level, Throwable error) {
        PatternLayout layout = new PatternLayout();
        layout.setContext(context);
        // Converters must be registered before start(), because start() parses the pattern and
        // resolves each word then.
        layout.getInstanceConverterMap().put("color", ColorConverter::new);
        layout.getInstanceConverterMap().put("spacer", ThrowableSpacer::new);
        layout.setPattern(pattern);
        layout.start();
        return layout.doLayout(new LoggingEvent("test", context.getLogger("test"), level, "hi", error, null));
    }

    @Test
    public void colorsByOptionElseByLevel() {
        // Expected escape codes: ERROR gives red 31 and INFO gives green 32, while a valid option
        // like BLUE (34) overrides the level and an unknown one like pink falls back.
        assertEquals("\u001B[31mhi\u001B[0m", layout("%color(%msg)", Level.ERROR, null));
        assertEquals("\u001B[32mhi\u001B[0m", layout("%color(%msg)", Level.INFO, null));
        assertEquals("\u001B[34mhi\u001B[0m", layout("%color(%msg){BLUE}", Level.ERROR, null));
        assertEquals("\u001B[32mhi\u001B[0m", layout("%color(%msg){pink}", Level.INFO, null));
    }

    @Test
    public void spacerEndsTraceWithOneExtraLineBreak() {
        String out = layout("%msg%n%spacer", Level.ERROR, new IllegalStateException("boom"));
        assertTrue(out, out.startsWith("hi\njava.lang.IllegalStateException: boom\n"));
        // The last stack frame ends with ")" and the spacer adds a blank line, whereas an event
        // without an error prints just the message.
        assertTrue(out, out.endsWith(")\n\n"));
        assertEquals("hi\n", layout("%msg%n%spacer", Level.INFO, null));
    }
}
