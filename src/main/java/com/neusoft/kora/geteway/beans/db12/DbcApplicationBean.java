/*
 * Holds ten text attributes for one entry (a Chinese name, a type, a size, a formula flag and
 * formula, a display unit, a default and an invalid value) and does nothing but store and print
 * them. Every setter returns this, so an entry can be filled in one chained expression, and
 * toString renders all the fields for logging.
 */
package com.neusoft.kora.geteway.beans.db12;

public class DbcApplicationBean {

    /**
     * All ten fields are Strings and start as null; no setter validates or parses, so sizes,
     * defaults and invalid values stay as the given text, and null or empty input is stored as is.
     */
    private String xuhao;
    private String chineseName;
    private String ziDuanName;
    private String ziDuanType;
    private String ziDuanSize;
    private String isFormulae;
    /**
     * Nothing here ties formulae to isFormulae or reads the flag's value; each is set and returned
     * on its own.
     */
    private String formulae;
    private String showUnit;
    private String defaultVal;
    private String invalidVal;

    public String getXuhao() {
        return xuhao;
    }

    /**
     * Returning this lets calls chain, e.g. new
     * DbcApplicationBean().setXuhao("1").setChineseName(name); every setter below follows the same
     * pattern.
     */
    public DbcApplicationBean setXuhao(String xuhao) {
        this.xuhao = xuhao;
        return this;
    }

    public String getChineseName() {
        return chineseName;
    }

    public DbcApplicationBean setChineseName(String chineseName) {
        this.chineseName = chineseName;
        return this;
    }

    public String getZiDuanName() {
        return ziDuanName;
    }

    public DbcApplicationBean setZiDuanName(String ziDuanName) {
        this.ziDuanName = ziDuanName;
        return this;
    }

    public String getZiDuanType() {
        return ziDuanType;
    }

    public DbcApplicationBean setZiDuanType(String ziDuanType) {
        this.ziDuanType = ziDuanType;
        return this;
    }

    public String getZiDuanSize() {
        return ziDuanSize;
    }

    public DbcApplicationBean setZiDuanSize(String ziDuanSize) {
        this.ziDuanSize = ziDuanSize;
        return this;
    }

    public String getIsFormulae() {
        return isFormulae;
    }

    public DbcApplicationBean setIsFormulae(String isFormulae) {
        this.isFormulae = isFormulae;
        return this;
    }

    public String getFormulae() {
        return formulae;
    }

    public DbcApplicationBean setFormulae(String formulae) {
        this.formulae = formulae;
        return this;
    }

    public String getShowUnit() {
        return showUnit;
    }

    public DbcApplicationBean setShowUnit(String showUnit) {
        this.showUnit = showUnit;
        return this;
    }

    public String getDefaultVal() {
        return defaultVal;
    }

    public DbcApplicationBean setDefaultVal(String defaultVal) {
        this.defaultVal = defaultVal;
        return this;
    }

    public String getInvalidVal() {
        return invalidVal;
    }

    public DbcApplicationBean setInvalidVal(String invalidVal) {
        this.invalidVal = invalidVal;
        return this;
    }

    @Override
    public String toString() {
        // The label reads xuHao although the field is xuhao, and that value is printed without
        // quotes, unlike the nine others; null fields print as the word null.
        return "DbcApplicationBean{" +
                "xuHao=" + xuhao +
                ", chineseName='" + chineseName + '\'' +
                ", ziDuanName='" + ziDuanName + '\'' +
                ", ziDuanType='" + ziDuanType + '\'' +
                ", ziDuanSize='" + ziDuanSize + '\'' +
                ", isFormulae='" + isFormulae + '\'' +
                ", formulae='" + formulae + '\'' +
                ", showUnit='" + showUnit + '\'' +
                ", defaultVal='" + defaultVal + '\'' +
                ", invalidVal='" + invalidVal + '\'' +
                '}';
    }
}
