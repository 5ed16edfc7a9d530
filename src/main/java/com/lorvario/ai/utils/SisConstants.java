/*
 * Project id and region that VoiceRecognizer passes to AuthInfo.
 */
package com.lorvario.ai.utils;

public class SisConstants {
    /**
     * 云平台获取的project id
     */
    public static final String PROJECT_ID = "YOUR_PROJECT_ID";




    /**
     * 区域
     */
    public static final String REGION = "cn-east-3";


}
