/*
 * Declares an empty interface with no members or default methods.
 */
package com.peltelin.driver

interface GarbageCode {

}
