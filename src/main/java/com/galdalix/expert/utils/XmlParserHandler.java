/*
 * Builds the province list as a SAX parser reports start tags. It keeps the latest province and
 * city so that each nested element is added to its parent.
 */
package com.galdalix.expert.utils;

import com.galdalix.expert.json.CityBean;
import com.galdalix.expert.json.DistrictBean;
import com.galdalix.expert.json.ProvinceBean;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads province_data.xml: province elements holding city elements holding district elements,
 * each named by its "name" attribute (districts also by "zipcode").
 */
public class XmlParserHandler extends DefaultHandler {
    /**
     * Filled as parsing goes on; getDataList returns this same list, so it should be read after
     * parsing ends.
     */
    private final List<ProvinceBean> provinceList = new ArrayList<ProvinceBean>();
    private ProvinceBean province;
    private CityBean city;

    public List<ProvinceBean> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            province = new ProvinceBean(attributes.getValue("name"));
            provinceList.add(province);
        } else if ("city".equals(qName) && province != null) {
            city = new CityBean(attributes.getValue("name"), new ArrayList<DistrictBean>());
            province.getCityList().add(city);
        } else if ("district".equals(qName) && city != null) {
            // The district's zipcode is null when the attribute is absent.
            city.getDisArrayList().add(new DistrictBean(attributes.getValue("name"), attributes.getValue("zipcode")));
        }
    }
}
