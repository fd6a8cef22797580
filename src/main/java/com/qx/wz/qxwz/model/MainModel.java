package com.qx.wz.qxwz.model;

/**
 * 首页Model
 *
 */

public class MainModel {
}
