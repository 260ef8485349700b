/*
 * Base of every section rule, holding display and require as strings. Each Resume*Field subclass
 * adds a child object that carries the per-field rules of its own section.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 简历字段的显示和必填规则
 */
public class ResumeFielChildDto extends BaseDto {

    private String display;//是否显示
    private String require;//是否必填

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }
}
