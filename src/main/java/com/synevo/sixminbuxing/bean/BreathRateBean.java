/*
 * Holds nothing: the class below declares no fields or methods.
 */
package com.synevo.sixminbuxing.bean;

public class BreathRateBean {
}
