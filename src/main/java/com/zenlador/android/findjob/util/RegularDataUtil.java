package com.zenlador.android.findjob.util;

/**
 * 基础数据列表，即RegularDataLoader的列表（学历、工作类别、当前状态、薪资类型、班级排名、语言、
 * 语言等级、到岗时间等）。controller.resume2里的加载类也叫RegularDataLoader，它通过这个名字调用
 * 这里的静态方法，避免同名冲突。
 */
public class RegularDataUtil extends RegularDataLoader {
}
