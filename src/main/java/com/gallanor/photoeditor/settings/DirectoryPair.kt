/*
 * Pairs a required directory name with an optional sub-name, which stays null when the
 * one-argument constructor is used.
 */
package com.gallanor.photoeditor.settings

class DirectoryPair {

    var dirName: String
        private set
    var subName: String? = null
        private set

    constructor(dirName: String) {
        this.dirName = dirName
        this.subName = null
    }

    constructor(dirName: String, subName: String?) {
        this.dirName = dirName
        this.subName = subName
    }
}
