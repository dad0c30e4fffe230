package com.zalrilin.sdks.beans;

/**
 * One order from the game; price is in yuan.
 */
public class PayInfo {
	public String order_serial;
	public String product_name;
	/**
	 * A float: 6.01f times 100 is 600.99994, so truncating to cents gives 600, not 601.
	 */
	public float price;
	public String description;
	public String product_id;
}
