/*
 * Issues SMS verification codes and checks them, keeping all state in the injected cache keyed by
 * mobile number. getMobileCaptcha writes the code, resets the wrong-attempt count and sets a
 * 60-second marker. checkCaptcha reads the code, clears everything on a match and counts misses.
 * existMobileCaptcha only reads the marker. The cache must be set through setRedisCache before any
 * call.
 */
package com.cyrirex.common.captcha.manager.impl;

import com.cyrirex.cache.Cache;
import com.cyrirex.common.captcha.manager.MobileCaptchaManager;
import com.cyrirex.common.captcha.model.CaptchaCheckResult;
import com.cyrirex.common.utils.MobileCaptchaUtils;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stores each code under the mobile number in cache namespaces: one holds the code for
 * checking, one is a short-lived marker read by existMobileCaptcha, one counts wrong attempts.
 */
public class MobileCaptchaManagerImpl implements MobileCaptchaManager {
    private Log log = LogFactory.getLog(MobileCaptchaManagerImpl.class);
    private Cache redisCache;

    /**
     * Used for the one- and two-argument getMobileCaptcha defaults and, in checkCaptcha, for the
     * lifetime of the wrong-attempt counter, whatever lifetime the code itself was given.
     */
    private final int DEFAULT_ACTIVE_MINUTES = 5;
    private final String DEFAULT_NAMESPACE = "getMobileCaptcha";
    private final String REPEAT_CONTROL_NAMESPACE = "existMobileCaptcha";
    private final String WRONG_COUNT_NAMESPACE = "wrongMobileCaptcha";
    private final int MAX_WRONG_TIMES = 5;

    public void setRedisCache(Cache redisCache) {
        this.redisCache = redisCache;
    }

    @Override
    public String getMobileCaptcha(String mobile) {
        return getMobileCaptcha(mobile, DEFAULT_ACTIVE_MINUTES);
    }

    @Override
    public String getMobileCaptcha(String mobile, int activeMinutes) {
        return getMobileCaptcha(mobile, activeMinutes, 4);
    }

    @Override
    public String getMobileCaptcha(String mobile, int activeMinutes, int len) {
        // Only the length of the number is checked, not its characters. Codes shorter than 4 are
        // refused, and any rejected call returns null instead of a code.
        if (StringUtils.isEmpty(mobile) || mobile.length() != 11 || activeMinutes <= 0 || len < 4) {
            log.error("getMobileCaptcha，参数不正确，" + mobile + "," + activeMinutes + "," + len);
            return null;
        }
        String mobileCaptcha = MobileCaptchaUtils.getSecurityCode(len);
        // 实际缓存时长是设置时长+1分钟允许延迟
        redisCache.put(DEFAULT_NAMESPACE, mobile, mobileCaptcha, ((activeMinutes + 1) * 60));
        // A new code starts with no recorded misses, so wrong guesses against an earlier code
        // don't count toward dropping this one.
        redisCache.remove(WRONG_COUNT_NAMESPACE, mobile);
        // This marker lives 60 seconds whatever activeMinutes is, so existMobileCaptcha reports a
        // recent send rather than a still valid code.
        redisCache.put(REPEAT_CONTROL_NAMESPACE, mobile, mobileCaptcha, 60);// 防高频重发
        return mobileCaptcha;
    }

    @Override
    public CaptchaCheckResult checkCaptcha(String mobile, String captcha) {
        if (StringUtils.isEmpty(mobile) || mobile.length() != 11 || StringUtils.isEmpty(captcha)) {
            log.error("checkCaptcha，参数不正确，" + mobile + "," + captcha);
            return CaptchaCheckResult.PARAM_EROR;
        }
        String originalCaptcha = (String) redisCache.get(DEFAULT_NAMESPACE, mobile);
        // A missing or blank entry means the code timed out, was already used or was dropped after
        // too many misses.
        if (originalCaptcha == null || originalCaptcha.trim().length() == 0) {
            return CaptchaCheckResult.EXPIRED;
        } else {
            // Exact, case-sensitive match. After MAX_WRONG_TIMES wrong attempts the code is
            // removed, so that guessing it ends.
            if (captcha.equals(originalCaptcha)) {
                // Removing the entries makes a code usable once and lets a new one be requested
                // at once.
                redisCache.remove(DEFAULT_NAMESPACE, mobile);
                redisCache.remove(REPEAT_CONTROL_NAMESPACE, mobile);
                redisCache.remove(WRONG_COUNT_NAMESPACE, mobile);
                return CaptchaCheckResult.SUCCESS;
            } else {
                Integer wrongTimes = (Integer) redisCache.get(WRONG_COUNT_NAMESPACE, mobile);
                // Trace: misses one to four are stored as 1 to 4; the fifth reaches 5, which
                // removes the code and the counter, and the next check returns EXPIRED. The
                // repeat-control marker is left in place.
                wrongTimes = wrongTimes == null ? 1 : wrongTimes + 1;
                if (wrongTimes >= MAX_WRONG_TIMES) {
                    redisCache.remove(DEFAULT_NAMESPACE, mobile);
                    redisCache.remove(WRONG_COUNT_NAMESPACE, mobile);
                } else {
                    // The counter is stored for (5 + 1) * 60 = 360 seconds, taken from the default
                    // minutes rather than the lifetime this code was issued with.
                    redisCache.put(WRONG_COUNT_NAMESPACE, mobile, wrongTimes, ((DEFAULT_ACTIVE_MINUTES + 1) * 60));
                }
                return CaptchaCheckResult.WRONG;
            }
        }
    }

    @Override
    public boolean existMobileCaptcha(String mobile) {
        if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
            return false;
        }
        String originalCaptcha = (String) redisCache.get(REPEAT_CONTROL_NAMESPACE, mobile);
        if (originalCaptcha == null || originalCaptcha.trim().length() == 0) {
            return false;
        } else {
            return true;
        }
    }
}
