/*
 * Fixed service identity values, which toString joins into one summary line.
 */
package com.lorvoria
package honey

object Info {

  val version = "1.1.0"
  val name = "honey"
  val apiVersion = "1"

  override def toString(): String = "Service: " + name + " -- " + version + " -- API Version: " + apiVersion
}
