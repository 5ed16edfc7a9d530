package com.common.base.util;

import com.common.base.model.SignKeyModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 签名密钥列表类型令牌
 * 用于Gson解析签名密钥列表的泛型类型
 */
class SignKeyListTypeToken extends TypeToken<List<SignKeyModel>> {
}
