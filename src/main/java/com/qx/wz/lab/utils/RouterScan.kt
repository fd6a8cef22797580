/*
 * Finds class names in the app's compiled dex code. getDexFiles reaches through private loader
 * fields by reflection to get each loaded DexFile. query walks all their entries, keeps names that
 * start with a prefix and loads each as a Class. getClassesNameListInPackage instead opens the
 * APK's dex file directly and collects the names that contain the app package plus a subpackage.
 * getClassesInPackage only delegates to it.
 */
package com.qx.wz.lab.utils

import android.content.Context
import dalvik.system.BaseDexClassLoader
import dalvik.system.DexFile
import java.io.IOException
import java.lang.reflect.Field
import java.util.Enumeration

// Reads the DexFile of every dex element of the app's class loader via reflection
fun getDexFiles(context: Context): Sequence<DexFile> {
    // This cast throws if the app's loader is not a BaseDexClassLoader.
    val loader = context.classLoader as BaseDexClassLoader
    val pathList = field("dalvik.system.BaseDexClassLoader", "pathList").get(loader)

    val dexElements = field("dalvik.system.DexPathList", "dexElements").get(pathList) as Array<Any>
    val dexFileField = field("dalvik.system.DexPathList\$Element", "dexFile")

    return dexElements
        .map { dexFileField.get(it) as DexFile }
        .asSequence()
}

private fun field(className: String, fieldName: String): Field {
    val field = Class.forName(className).getDeclaredField(fieldName)
    field.isAccessible = true
    return field
}

/**
 * The sequence is lazy, so classes load only as it is iterated, and loadClass throws for a name it
 * cannot load.
 */
fun query(context: Context, path: String): Sequence<Class<*>> = getDexFiles(context)
    .flatMap { it.entries().iterator().asSequence() }.filter { it.startsWith(path) }
    .map { context.classLoader.loadClass(it) }

@Throws(IOException::class)
fun getClassesNameListInPackage(packageName: String, context: Context): List<String> {
    var list = ArrayList<String>()
    // For app package "com.qx.wz" and packageName "lab" this gives "com.qx.wz.lab"; contains also
    // matches "com.qx.wz.labx.A".
    val pkg = context.packageName + "." + packageName
    val df = DexFile(context.packageCodePath)//通过DexFile查找当前的APK中可执行文件
    var enumeration: Enumeration<String>
    enumeration = df.entries()
    //遍历
    while (enumeration.hasMoreElements()) {
        val className = enumeration.nextElement()//获取下一个
        if (className.contains(pkg)) {//在当前所有可执行的类里面查找包含有该包名的所有类
            list.add(className)
        }
    }
    df.close()
    return list
}


/**
 * 获取包下所有Class类文件
 *
 * @param packageName 包名
 * @return 包含Class类文件的list
 */
@Throws(IOException::class)
fun getClassesInPackage(packageName: String, context: Context): List<String> {
    return getClassesNameListInPackage(packageName, context)
}
