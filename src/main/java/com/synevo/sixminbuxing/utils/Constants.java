/*
 * Holds shared constants: two integer result codes and server endpoint strings.
 */
package com.synevo.sixminbuxing.utils;

public class Constants {
	public static final int HTTP_OK = 1;
	public static final int HTTP_ERR = 0;
	public static final class URL {
		public static final String common_url = "https://203.0.113.10:50000";
		/**
		 * Each endpoint is common_url plus a path, so changing common_url moves all of them;
		 * patient_list builds on this one, giving /User/GetPatientList.
		 */
		public static final String common_user_url = common_url + "/User/";
		public static final String patient_list = common_user_url + "GetPatientList";
		public static final String user_login = common_url+ "/api/User/PostLogin/1";
		public static final String add_prescribe = common_url + "/Fun3";
	}
}
