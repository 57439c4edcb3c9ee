// Stands in for ComponentActivity's own ActivityResultRegistry subclass.
package b

open class g_2 : e.d_2()
