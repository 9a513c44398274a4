package com.cyrirex.common.captcha.model;

/**
 * 验证码验证结果
 */
public enum CaptchaCheckResult {
    /**验证成功*/
    SUCCESS,
    /**有效期过期*/
    EXPIRED,
    /**验证码错误*/
    WRONG,
    /**无效参数*/
    PARAM_EROR;
}
