// Stand-in for the anywheresoftware.b4a runtime (not the real one): calls a method by name on Target.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    /** Converts arg to argType (java.lang.int, an enum class, or else a String) and calls method on Target with it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object RunMethod2(String method, String arg, String argType) throws Exception {
        // Only java.lang.int is turned into a primitive here; the library also takes the other
        // java.lang primitive names, such as java.lang.boolean.
        Class<?> type = argType.equals("java.lang.int") ? int.class : Class.forName(argType);
        Object value = type == int.class ? Integer.valueOf(arg) : type.isEnum() ? Enum.valueOf((Class) type, arg) : arg;
        return Target.getClass().getMethod(method, type).invoke(Target, value);
    }
}
