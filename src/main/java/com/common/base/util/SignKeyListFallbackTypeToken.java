package com.common.base.util;

import com.common.base.model.SignKeyModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 签名密钥列表降级类型令牌
 * 用于回退解析路径，与主路径使用相同的泛型类型
 */
class SignKeyListFallbackTypeToken extends TypeToken<List<SignKeyModel>> {
}
