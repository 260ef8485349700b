/*
 * Common serializable parent for the DTO classes, with one fixed serialVersionUID.
 */
package com.zenlador.android.findjob.controller.dto;

import java.io.Serializable;

public class BaseDto implements Serializable{
	private static final long serialVersionUID = -1477339123114856396L;

}
