/*
 * Exercises MobileCaptchaManagerImpl over a new Cache set through setRedisCache before each test:
 * a code is issued for a mobile number, checked, then consumed. The tests expect a four-digit
 * code, single use after success, expiry after five wrong guesses, and null or PARAM_EROR for
 * malformed input.
 */
package com.cyrirex.common.captcha.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.cyrirex.cache.Cache;
import com.cyrirex.common.captcha.model.CaptchaCheckResult;

public class MobileCaptchaManagerImplTest {
    private static final String MOBILE = "13800138000";
    private MobileCaptchaManagerImpl manager;

    @Before
    public void setUp() {
        manager = new MobileCaptchaManagerImpl();
        manager.setRedisCache(new Cache());
    }

    @Test
    public void issuedCodeChecksOnce() {
        String code = manager.getMobileCaptcha(MOBILE);
        assertTrue(code.matches("\\d{4}"));
        assertTrue(manager.existMobileCaptcha(MOBILE));
        // The wrong guess can never equal the code, since it switches to 1111 when the code is
        // 0000.
        assertEquals(CaptchaCheckResult.WRONG, manager.checkCaptcha(MOBILE, code.equals("0000") ? "1111" : "0000"));
        assertEquals(CaptchaCheckResult.SUCCESS, manager.checkCaptcha(MOBILE, code));
        assertFalse(manager.existMobileCaptcha(MOBILE));
        // Reusing a code after success reports EXPIRED rather than WRONG.
        assertEquals(CaptchaCheckResult.EXPIRED, manager.checkCaptcha(MOBILE, code));
    }

    @Test
    public void fiveWrongGuessesEndTheCode() {
        String code = manager.getMobileCaptcha(MOBILE);
        String wrong = code.equals("0000") ? "1111" : "0000";
        for (int i = 0; i < 5; i++) {
            assertEquals(CaptchaCheckResult.WRONG, manager.checkCaptcha(MOBILE, wrong));
        }
        // After five WRONG results even the right code is EXPIRED.
        assertEquals(CaptchaCheckResult.EXPIRED, manager.checkCaptcha(MOBILE, code));
    }

    @Test
    public void badParametersAreRefused() {
        // A ten-digit number is refused, and the next call is refused for its arguments 5 and 3.
        assertNull(manager.getMobileCaptcha("1380013800"));
        assertNull(manager.getMobileCaptcha(MOBILE, 5, 3));
        assertEquals(CaptchaCheckResult.PARAM_EROR, manager.checkCaptcha("1380013800", "1234"));
        assertFalse(manager.existMobileCaptcha(MOBILE));
    }
}
