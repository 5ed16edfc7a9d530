/*
 * Empty subclass of JCommonService; all of its behaviour comes from the base class.
 */
package com.galdalix.expert.jpush;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {
}
