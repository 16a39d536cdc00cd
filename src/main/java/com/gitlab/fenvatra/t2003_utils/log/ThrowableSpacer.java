package com.gitlab.fenvatra.t2003_utils.log;

import ch.qos.logback.classic.pattern.ExtendedThrowableProxyConverter;
import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.core.CoreConstants;

/**
 * Adds a line separator to the end of an exception.
 */
public class ThrowableSpacer extends ExtendedThrowableProxyConverter {

    @Override
    protected String throwableProxyToString(IThrowableProxy tp) {
        // Appended after the parent's full extended trace, so the exception output ends with one
        // extra line break.
        return super.throwableProxyToString(tp) + CoreConstants.LINE_SEPARATOR;
    }
}
