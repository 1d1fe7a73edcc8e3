/*
 * Turns an object's fields into other shapes by reflection: it copies public instance fields onto
 * another object, builds key-sorted string maps, and builds form pairs or an ampersand-joined form
 * string. The map builders start at the object's own class and climb through each superclass until
 * Object. They differ only in which fields they take (public, public non-static, or @Signed) and
 * in how a value becomes text (String.valueOf or fastjson JSON). Every method except toForm leaves
 * null field values out. A caught reflection error on one field is logged and that field is
 * skipped, so callers get a partial result instead of an exception.
 */
package com.braberia.common.util;

import com.alibaba.fastjson.JSON;
import com.braberia.common.annotation.JsonObject;
import com.braberia.common.annotation.Signed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 类字段反射处理类 */
@SuppressWarnings("unused")
public class BeanUtil {

  /**
   * Shared by every method; it records only the message of each caught reflection error.
   */
  private static final Logger logger = LoggerFactory.getLogger(BeanUtil.class);

  /** 将两个类的公共字段，从源赋值给目标 */
  public static void copyFields(Object source, Object target) {
    // 实例类名
    Class sClass = source.getClass();
    // Only fields declared directly on the source class are read, so inherited source fields are
    // never copied. Class.getField on the target finds public fields by name, including inherited
    // ones.
    Class tClass = target.getClass();
    // 获取所有成员属性
    Field[] sFields = sClass.getDeclaredFields();
    // A field that fails (e.g. one the target lacks) is skipped; the rest are still copied.
    for (int j = 0; j < sFields.length; j++) {
      try {
        Field sField = sFields[j];
        if (Modifier.isPublic(sField.getModifiers()) && !Modifier.isStatic(sField.getModifiers())) {
          // 取出一个成员变量的值
          Object fieldValue = sField.get(source);

          // A null value is skipped, so the target field keeps whatever value it already had.
          if (fieldValue != null) {
            // 初始化目标成员变量
            Field tField = tClass.getField(sField.getName());
            if (tField != null) {
              tField.set(target, fieldValue);
            }
          }
        }
      } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException er) {
        logger.error(er.getMessage());
      }
    }
  }

  /** 转成key排序的Map表 */
  public static TreeMap<String, String> toTreeMap(Object caller) {

    // TreeMap keeps keys in String natural order, so "amount" is always placed before "name"
    // whatever order the fields were declared in.
    TreeMap<String, String> params = new TreeMap<String, String>();

    // The loop reads this runtime class first, then each superclass, and stops before Object. A
    // superclass field with the same name as a subclass field is read later, so its value replaces
    // the subclass value in the map.
    Class readClass = caller.getClass();

    // 类一直循环到Object
    do {
      // 获取所有成员属性
      Field[] fs = readClass.getDeclaredFields();

      for (int j = 0; j < fs.length; j++) {

        Field f = fs[j];

        try {
          // Takes only public non-static fields; static constants are left out.
          if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {

            Object v = f.get(caller);

            if (v != null) {
              if (v instanceof String && !((String) v).isEmpty()) {
                params.put(f.getName(), (String) v);
              } else {
                params.put(f.getName(), String.valueOf(v));
              }
            }
          }
        } catch (IllegalArgumentException er) {
          logger.error(er.getMessage());
        } catch (IllegalAccessException er) {
          logger.error(er.getMessage());
        }
      }

      // 向上一个一级获取父级类对象
      readClass = readClass.getSuperclass();

    } while (readClass != null && Object.class != readClass);

    return params;
  }

  /** 转成key排序的Map表 */
  public static TreeMap<String, String> toSignedTreeMap(Object caller) {

    TreeMap<String, String> params = new TreeMap<String, String>();

    // Fields are chosen only by the @Signed annotation, with no public or static test, so an
    // annotated static field is included too.
    Class readClass = caller.getClass();

    // 类一直循环到Object
    do {
      // 获取所有成员属性
      Field[] fs = readClass.getDeclaredFields();
      // 获取所有成员签名属性
      for (int j = 0; j < fs.length; j++) {

        Field f = fs[j];

        try {
          if (f.getAnnotation(Signed.class) != null) {
            // If this class cannot read a @Signed field, Field.get throws IllegalAccessException.
            // The catch below logs it and leaves the key out.
            Object v = f.get(caller);
            if (v != null) {
              // String values are stored as they are, empty strings included.
              if (v instanceof String) {
                params.put(f.getName(), (String) v);
              } else {
                params.put(f.getName(), String.valueOf(v));
              }
            }

          }
        } catch (IllegalArgumentException er) {
          logger.error(er.getMessage());
        } catch (IllegalAccessException er) {
          logger.error(er.getMessage());
        }
      }

      // 向上一个一级获取父级类对象
      readClass = readClass.getSuperclass();

    } while (readClass != null && Object.class != readClass);

    return params;
  }

  /** 转成key排序的Map表 */
  public static TreeMap<String, String> toMagicMap(Object caller) {

    TreeMap<String, String> params = new TreeMap<String, String>();

    Class readClass = caller.getClass();

    // 类一直循环到Object
    do {
      // 获取所有成员属性
      Field[] fs = readClass.getDeclaredFields();

      for (int j = 0; j < fs.length; j++) {

        Field f = fs[j];

        try {
          // Unlike toTreeMap, there is no static check here, so public static fields are read as
          // well.
          if (Modifier.isPublic(f.getModifiers())) {
            if (f.getAnnotation(JsonObject.class) != null) {
              // JsonObject注解对象
              Object v = f.get(caller);
              if (v != null) {
                // An @JsonObject field is stored as fastjson JSON text; for example, a list of 1
                // and 2 becomes "[1,2]".
                params.put(f.getName(), JSON.toJSONString(v));
              }
            } else {
              Object v = f.get(caller);

              if (v != null) {
                if (v instanceof String && !((String) v).isEmpty()) {
                  params.put(f.getName(), (String) v);
                } else {
                  params.put(f.getName(), String.valueOf(v));
                }
              }
            }
          }
        } catch (IllegalArgumentException er) {
          logger.error(er.getMessage());
        } catch (IllegalAccessException er) {
          logger.error(er.getMessage());
        }
      }

      // 向上一个一级获取父级类对象
      readClass = readClass.getSuperclass();

    } while (readClass != null && Object.class != readClass);

    return params;
  }

  /** 转成表单数组 */
  public static List<NameValuePair> toForm(Object caller) {

    List<NameValuePair> list = new ArrayList<NameValuePair>();

    Class readClass = caller.getClass();

    // 获取所有成员属性
    Field[] fs = readClass.getFields();

    for (int j = 0; j < fs.length; j++) {

      Field f = fs[j];

      try {

        // Nulls are kept: String.valueOf turns a null field into the text "null".
        list.add(new BasicNameValuePair(f.getName(), String.valueOf(f.get(caller))));

      } catch (IllegalArgumentException er) {
        logger.error(er.getMessage());
      } catch (IllegalAccessException er) {
        logger.error(er.getMessage());
      }
    }

    return list;
  }

  /** 转成表单字段串链 */
  public static String toFormString(Object caller) {

    StringBuilder sb = new StringBuilder();

    // 取得实例的类
    Class readClass = caller.getClass();

    // 获取所有成员属性
    Field[] fs = readClass.getFields();

    // Public fields are walked in the order getFields gives, and null ones are skipped. For
    // example, fields a=1, b=null and c="x" give "a=1&c=x".
    for (int j = 0; j < fs.length; j++) {

      Field f = fs[j];

      try {
        Object v = f.get(caller);

        if (v != null) {
          // 字段之间以&相连, 末尾不加
          if (sb.length() > 0) {
            sb.append("&");
          }
          sb.append(f.getName());
          sb.append("=");
          // The value goes into the string exactly as String.valueOf renders it.
          sb.append(String.valueOf(v));
        }

      } catch (IllegalArgumentException er) {
        logger.error(er.getMessage());
      } catch (IllegalAccessException er) {
        logger.error(er.getMessage());
      }
    }

    return sb.toString();
  }

  /** 转成key排序的Map表 */
  public static TreeMap<String, String> toJsonMap(Object caller) {

    // Same superclass walk as toTreeMap, but it takes all public fields, static ones included, and
    // chooses the text form by the value's class.
    TreeMap<String, String> map = new TreeMap<>();

    Class readClass = caller.getClass();

    // 类一直循环到Object
    do {
      // 获取所有成员属性
      Field[] fs = readClass.getDeclaredFields();

      for (int j = 0; j < fs.length; j++) {

        Field f = fs[j];

        try {
          if (Modifier.isPublic(f.getModifiers())) {

            Object v = f.get(caller);

            if (v != null) {
              // An empty String is dropped. Integer, Long, Boolean and BigDecimal values go
              // through String.valueOf, so a BigDecimal 1.50 gives "1.50". Any other class, such
              // as Double or a List, is stored as fastjson JSON text.
              if (v.getClass().isPrimitive()) {
                // 类型是基础类型
                map.put(f.getName(), String.valueOf(v));

              } else if (v.getClass() == String.class) {
                // 字符串类型
                if (!((String) v).isEmpty())
                  map.put(f.getName(), (String) v);
              } else if (v.getClass() == Integer.class || v.getClass() == Long.class || v.getClass() == Boolean.class
                      || v.getClass() == BigDecimal.class) {
                // 基础包装类型
                map.put(f.getName(), String.valueOf(v));
              } else {
                // 非基础包装类型
                map.put(f.getName(), JSON.toJSONString(v));
              }
            }
          }
        } catch (IllegalArgumentException er) {
          logger.error(er.getMessage());
        } catch (IllegalAccessException er) {
          logger.error(er.getMessage());
        }
      }

      // 向上一个一级获取父级类对象
      readClass = readClass.getSuperclass();

    } while (readClass != null && Object.class != readClass);

    return map;
  }

}
