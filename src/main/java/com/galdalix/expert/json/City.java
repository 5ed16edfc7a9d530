/*
 * Plain mutable bean for one place. Each field has a getter and setter that store and return the
 * value as given, with no checks. Codes and level are ints, so a field that was never set reads as
 * 0.
 */
package com.galdalix.expert.json;

/**
 * A place of region.xml: level 1 is a province, 2 a city, others an area; parent_code is the
 * place_code of the place it lies in.
 */
public class City {
    /**
     * id is kept apart from place_code. The parent link compares parent_code with another place's
     * place_code, not with its id.
     */
    private int id;
    private int place_code;
    private String place_name;
    private int parent_code;
    private String short_name;
    private int level;
    private String spell;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlace_code() {
        return place_code;
    }

    public void setPlace_code(int place_code) {
        this.place_code = place_code;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public int getParent_code() {
        return parent_code;
    }

    public void setParent_code(int parent_code) {
        this.parent_code = parent_code;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
