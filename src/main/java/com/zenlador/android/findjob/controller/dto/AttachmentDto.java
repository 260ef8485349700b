/*
 * Empty subtype of BaseDto, so it is serializable but holds no fields.
 */
package com.zenlador.android.findjob.controller.dto;

public class AttachmentDto extends BaseDto{
}
