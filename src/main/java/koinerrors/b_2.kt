/*
 * An Exception whose message is the str argument; it adds no members.
 */
package koinerrors

class b_2(str: String, code: Int) : Exception(str)
