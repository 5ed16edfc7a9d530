/*
 * Reads an XML asset into a list of City objects with a pull parser. Each city element starts a
 * new City, its known child tags fill fields through nextText, and its end tag appends it to the
 * list. Exceptions are only printed, so the result may be partial, or null if the failure came
 * before the first event.
 */
package com.galdalix.expert.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.galdalix.expert.json.City;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * pull解析xml文件
 */
public class PullParseXml {
	public static List<City> getPullParseXML(Context context, String filename) {
		List<City> list = null;
		City city = null;
		// 获取AssetManager
		AssetManager am = context.getAssets();
		InputStream input = null;
		try {
			// 打开文件
			input = am.open(filename);
			XmlPullParserFactory pullParserFactory = XmlPullParserFactory
					.newInstance();
			XmlPullParser xmlPullParser = pullParserFactory.newPullParser();
			xmlPullParser.setInput(input, "utf-8");
			int eventType = xmlPullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = xmlPullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The list is created on the first event, which is START_DOCUMENT right after
					// setInput.
					list = new ArrayList<City>();
					break;
				case XmlPullParser.START_TAG:
					if ("city".equals(nodeName)) {
						city = new City();
					} else if ("Id".equals(nodeName)) {
						// nextText leaves the parser on the child's end tag, so END_TAG below acts
						// only for city; non-numeric text throws here and ends parsing.
						city.setId(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("place_code".equals(nodeName)) {
						city.setPlace_code(Integer.parseInt(xmlPullParser
								.nextText()));
					} else if ("place_name".equals(nodeName)) {
						city.setPlace_name(xmlPullParser.nextText());
					} else if ("parent_code".equals(nodeName)) {
						city.setParent_code(Integer.parseInt(xmlPullParser
								.nextText()));
					} else if ("short_name".equals(nodeName)) {
						city.setShort_name(xmlPullParser.nextText());
					} else if ("level".equals(nodeName)) {
						city.setLevel(Integer.parseInt(xmlPullParser.nextText()));
					} else if ("spell".equals(nodeName)) {
						city.setSpell(xmlPullParser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if ("city".equals(nodeName)) {
						list.add(city);
						city = null;
					}
					break;
				}
				eventType = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether parsing succeeded or failed.
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return list;
	}

}
