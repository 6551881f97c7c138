/*
 * Stand-in for the maker's service toolkit, which no registry serves: the file behind a resource URL.
 */
package com.lorvoria.diamond

import java.io.File
import java.net.URI

object Utilities {
  /**
   * Takes file: URLs and JBoss vfs: ones, whose path is the file's path.
   */
  def getVfsFile(url: String): File = new File(new URI(url.replaceFirst("^vfs:", "file:")))
}
