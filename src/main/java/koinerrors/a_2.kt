/*
 * An Exception whose message is the msg argument; it adds no members.
 */
package koinerrors

class a_2(msg: String, code: Int) : Exception(msg)
