/*
 * Answers lookups over a province, city and district tree that CityManager stores as JSON in
 * SpUtil under PROVINCES_CITIES_KEY. loadCities parses that JSON into static caches on first use,
 * or asks CityManager to fetch it when nothing is stored. Tree lookups walk the levels by numeric
 * code and return null or an empty string when something is missing, while getParentCode scans the
 * raw JSON text instead. Results depend on whether stored data was present when the caches were
 * first filled.
 */
package com.common.base.util.business;

import android.text.TextUtils;

import com.common.base.model.City;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Utility class for looking up administrative/geographical divisions
 */
public class AreaLookup {
    /**
     * Parsed province tree, filled by loadCities and kept in a static field for the life of the
     * process.
     */
    private static List<City> cachedCities;
    /**
     * Raw JSON the tree was parsed from; getParentCode searches this text directly instead of
     * walking the tree.
     */
    private static String cachedJson;

    /**
     * Get the parent code of the given code from the cached json
     */
    public static int getParentCode(int cityCode) {
        // Loading here also fills cachedCities; if nothing is stored yet, loadCities only starts a
        // fetch and this call returns 0.
        if (TextUtils.isEmpty(cachedJson)) {
            loadCities();
        }
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                // The first textual occurrence of the digits decides the position, wherever in the
                // JSON it appears.
                int startIndex = cachedJson.indexOf(cityCode + "");
                if (startIndex < 0) {
                    return 0;
                }
                int parentCodeIndex = cachedJson.indexOf("parentCode", startIndex);
                // Reads exactly six characters starting 12 after the key: in "parentCode":110000
                // the key is 10 characters plus a quote and a colon, so index+12 is the first
                // digit and 110000 is parsed.
                String parentCodeStr = cachedJson.subSequence(parentCodeIndex + 12, parentCodeIndex + 18).toString();
                // Any other layout throws here or in parsing; that is caught and 0 is returned.
                return Integer.parseInt(parentCodeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String getAreaName(int cityCode) {
        String code = String.valueOf(cityCode);
        List<City> cities;
        // Codes shorter than six digits show a toast and fall through to the empty result.
        if (code.length() < 6) {
            ToastUtils.showShort("area code error");
        } else {
            cities = getCities();
            if (!ListUtils.isEmpty(cities)) {
                for (City province : cities) {
                    // Only the first two digits choose provinces, but every city under a matching
                    // province is searched and only district codes are compared; for example
                    // 110101 checks provinces whose code starts with 11 and returns the three
                    // names joined with no separator.
                    if (String.valueOf(province.code).startsWith(code.substring(0, 2))) {
                        List<City> cityList = province.subDivisions;
                        if (!ListUtils.isEmpty(cityList)) {
                            for (City city : cityList) {
                                List<City> districtList = city.subDivisions;
                                if (!ListUtils.isEmpty(districtList)) {
                                    for (City district : districtList) {
                                        if (district.code == cityCode) {
                                            return province.name + city.name + district.name;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Get administrative division name with custom separator
     */
    public static String getAreaNameWithSeparator(String cityCode, String separator) {
        // A null cityCode becomes the text "null", which is shorter than six characters and takes
        // the toast path.
        String code = String.valueOf(cityCode);
        List<City> cities;
        if (code.length() < 6) {
            ToastUtils.showShort("area code error");
        } else {
            cities = getCities();
            if (!ListUtils.isEmpty(cities)) {
                System.currentTimeMillis();
                for (City province : cities) {
                    if (String.valueOf(province.code).startsWith(code.substring(0, 2))) {
                        List<City> cityList = province.subDivisions;
                        if (!ListUtils.isEmpty(cityList)) {
                            for (City city : cityList) {
                                List<City> districtList = city.subDivisions;
                                if (!ListUtils.isEmpty(districtList)) {
                                    for (City district : districtList) {
                                        // Codes are compared as text, so a value with leading
                                        // zeros or spaces never matches the code built from the
                                        // int.
                                        if (TextUtils.equals(district.code + "", cityCode)) {
                                            return province.name + separator + city.name + separator + district.name;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Get third-level division by province, city and district code
     */
    public static City getThirdLevelCity(int provinceCode, int cityCode, int districtCode) {
        // Each level narrows through the one above, province then city then district, and null
        // comes back as soon as one level has no match.
        City city = getSecondLevelCity(provinceCode, cityCode);
        if (city != null) {
            List<City> districts = city.subDivisions;
            if (!ListUtils.isEmpty(districts)) {
                for (City district : districts) {
                    if (district.code == districtCode) {
                        return district;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get subdivisions of a city
     */
    public static List<City> getSubDivisions(int provinceCode, int cityCode) {
        List<City> cities = getProvinceSubDivisions(provinceCode);
        if (!ListUtils.isEmpty(cities)) {
            for (City city : cities) {
                if (city.code == cityCode) {
                    return city.subDivisions;
                }
            }
        }
        return null;
    }

    /**
     * Get second-level city from province
     */
    public static City getSecondLevelCity(int provinceCode, int cityCode) {
        City province = getProvince(provinceCode);
        if (province != null) {
            List<City> cities = province.subDivisions;
            if (!ListUtils.isEmpty(cities)) {
                for (City city : cities) {
                    if (city.code == cityCode) {
                        return city;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get subdivisions of a province
     */
    public static List<City> getProvinceSubDivisions(int provinceCode) {
        List<City> provinces = getCities();
        if (!ListUtils.isEmpty(provinces)) {
            for (City province : provinces) {
                if (province.code == provinceCode) {
                    return province.subDivisions;
                }
            }
        }
        return null;
    }

    /**
     * Get province object by code
     */
    public static City getProvince(int provinceCode) {
        List<City> provinces = getCities();
        if (!ListUtils.isEmpty(provinces)) {
            for (City province : provinces) {
                if (province.code == provinceCode) {
                    return province;
                }
            }
        }
        return null;
    }

    /**
     * Parsing failures from loadCities are caught here and become null, the same result as never
     * having stored data.
     */
    public static List<City> getCities() {
        try {
            loadCities();
            return cachedCities;
        } catch (Exception e) {
        }
        return null;
    }

    private static void loadCities() {
        // Once cachedCities holds any entries neither cache is reloaded, so data CityManager saves
        // later is not seen in this process.
        if (ListUtils.isEmpty(cachedCities)) {
            cachedJson = SpUtil.getString(CityManager.PROVINCES_CITIES_KEY);
            if (!TextUtils.isEmpty(cachedJson)) {
                Type type = new TypeToken<List<City>>() {
                }.getType();
                cachedCities = new Gson().fromJson(cachedJson, type);
            } else {
                // loadCities does not re-read the store after starting this, so the current call
                // goes on with empty caches and only later calls can see the stored data.
                CityManager.getInstance().checkUpdate();
            }
        }
    }

}
