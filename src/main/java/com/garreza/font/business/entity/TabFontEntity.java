/*
 * Pairs one font category with its list of font details as a plain mutable holder. Neither field
 * is initialised, so each getter returns null until its setter has been called.
 */
package com.garreza.font.business.entity;

import com.selvatia.art.base.BaseBean;
import com.selvatia.common.bean.FontsDetailsBean;
import com.selvatia.common.bean.FontsTypeBean;

import java.util.List;

public class TabFontEntity extends BaseBean {
    private FontsTypeBean fontCategory;
    private List<FontsDetailsBean> fontList;

    
    public FontsTypeBean getFontCategory() {
        return fontCategory;
    }

    
    public List<FontsDetailsBean> getFontList() {
        return fontList;
    }

    
    public void setFontCategory(FontsTypeBean fontCategory) {
        this.fontCategory = fontCategory;
    }

    
    public void setFontList(List<FontsDetailsBean> fontList) {
        this.fontList = fontList;
    }
}
