package com.galdalix.expert.json;

/**
 * <b>功能：</b>地区对象类<br>
 */
public class AreaCity extends City {

}
