// Stands in for ComponentActivity's own ActivityResultRegistry subclass.
package activityresult

open class ComponentResultRegistry : ResultRegistry()
