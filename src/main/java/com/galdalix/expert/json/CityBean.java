/*
 * Holds a city name and its list of districts, with getters, setters and a toString that prints
 * both.
 */
package com.galdalix.expert.json;

import java.util.ArrayList;

/** 
 * 城市实体类 
 */  
public class CityBean {  
      
    /**  
     * 城市名字  
     */  
    private String name;  
    /**  
     * 区  
     */  
    private ArrayList<DistrictBean> disArrayList;  
      
    public CityBean() {  
        super();  
    }  
    /**
     * The given list is stored as is, not copied, so later changes by the caller show up in this
     * object; the no-argument constructor leaves both name and list null.
     */
    public CityBean(String name, ArrayList<DistrictBean> districtList) {  
        super();  
        this.name = name;  
        this.disArrayList = districtList;  
    }  
    public String getName() {  
        return name;  
    }  
    public void setName(String name) {  
        this.name = name;  
    }  
    public ArrayList<DistrictBean> getDisArrayList() {  
        return disArrayList;  
    }  
    public void setDisArrayList(ArrayList<DistrictBean> disArrayList) {  
        this.disArrayList = disArrayList;  
    }  
    @Override  
    public String toString() {  
        return "CityModel [name=" + name + ", cityArrayList=" + disArrayList + "]";  
    }  
      
  
}
