package com.cyrirex.common.captcha.manager;

import com.cyrirex.common.captcha.model.CaptchaCheckResult;

/**
 * 手机验证码工具类
 * getMobileCaptcha用于获取短信验证码并控制活动时间，防重发，checkCaptcha用于验证短信验证码是否正确，
 * 默认情况下，短信验证码5分钟内有效，活动时间可以通过参数控制
 */
public interface MobileCaptchaManager {
    /**
     * @param mobile
     *            手机号
     * @return
     */
    public String getMobileCaptcha(String mobile);

    /**
     * @param mobile
     *            手机号
     * @param activeMinutes
     *            验证码有效时间（分钟）
     * @return
     */
    public String getMobileCaptcha(String mobile, int activeMinutes);

    /**
     * @param mobile
     *            手机号
     * @param activeMinutes
     *            验证码有效时间（分钟）
     * @param length
     *            验证码长度
     * @return
     */
    public String getMobileCaptcha(String mobile, int activeMinutes, int length);

    /**
     * @param mobile
     *            手机号
     * @param captcha
     *            验证码
     * @return
     */
    public CaptchaCheckResult checkCaptcha(String mobile, String captcha);

    /**
     * @param mobile
     *            手机号
     * @return
     */
    public boolean existMobileCaptcha(String mobile);
}
