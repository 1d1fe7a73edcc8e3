/*
 * Builds an instance of a class from the name-to-text pairs in a MapReader, matching field or bean
 * property names to reader keys and parsing each text into the target type. convert sets fields by
 * reflection on the class and each superclass, while convertProp calls setters declared on the
 * class itself. Both parse String, Long, Integer, Boolean, Double, BigDecimal and Date from text
 * and ask the reader for List and other types. Exceptions are swallowed, so callers may get a
 * partly filled object or null.
 */
package com.braberia.common.converter;

import com.braberia.common.util.StringUtil;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.Date;
import java.util.List;

/**
 * @description 自定义转换器
 *
 */
public class Converter {
	private Converter() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T convert(Class<T> clazz, MapReader reader) {
		T t = null;
		try {
			// newInstance needs an accessible no-argument constructor; if it throws, t stays null
			// and null is returned.
			t = clazz.newInstance();
			// Fills one level per pass, subclass first, ending after Object, whose superclass is
			// null; a failure at one level leaves the higher levels still filled.
			while (clazz != null) {
				setFileds(clazz, t, reader);
				clazz = (Class<T>) clazz.getSuperclass();
			}
		} catch (Exception e) {
		}
		return t;
	}

	/**
	 * Fields are made accessible before being set; any exception that is thrown makes the catch
	 * drop the remaining fields of this class level only.
	 */
	@SuppressWarnings("unchecked")
	private static <T> void setFileds(Class<T> clazz, T t, MapReader reader) {
		try {
			for (Field f : clazz.getDeclaredFields()) {
				f.setAccessible(true);
				String fieldName = f.getName();
				String fieldValue = reader.getField(fieldName);
				if (fieldValue == null) {
					continue;
				}
				// The checks test the declared type, so a primitive int or long field matches no
				// wrapper class and falls through to the reader's getObject branch.
				if (String.class.isAssignableFrom(f.getType())) {
					f.set(t, fieldValue);
				} else if (Long.class.isAssignableFrom(f.getType())) {
					// Parses only text that StringUtil.isNumeric accepts; numeric text beyond int
					// range, such as 3000000000, still makes Integer.valueOf throw and ends this
					// level.
					if (StringUtil.isNumeric(fieldValue)) {
						f.set(t, Long.valueOf(fieldValue));
					}
				} else if (Integer.class.isAssignableFrom(f.getType())) {
					if (StringUtil.isNumeric(fieldValue)) {
						f.set(t, Integer.valueOf(fieldValue.toString()));
					}
				} else if (Boolean.class.isAssignableFrom(f.getType())) {
					// Boolean.valueOf gives true only for "true" in any letter case, so "1" or
					// "yes" become false.
					f.set(t, Boolean.valueOf(fieldValue.toString()));
				} else if (Double.class.isAssignableFrom(f.getType())) {
					f.set(t, Double.valueOf(fieldValue.toString()));
				} else if (BigDecimal.class.isAssignableFrom(f.getType())) {
					f.set(t, new BigDecimal(fieldValue));
				} else if (Date.class.isAssignableFrom(f.getType())) {
					// Instant.parse needs ISO-8601 instant text ending in Z; a date with no time
					// part throws.
					f.set(t, Date.from(Instant.parse(fieldValue)));
				} else if (List.class.isAssignableFrom(f.getType())) {
					Type type = f.getGenericType();
					if (type instanceof ParameterizedType) {
						Type[] types = ((ParameterizedType) type).getActualTypeArguments();
						if (types != null && types.length > 0) {
							// TODO 判断types[0]是否为基本类型，若为基本类型则采用getPrimitiveObject方法
							Type type0 = types[0];
							// Only a concrete element class goes to the reader: List<String>
							// passes String.class, while a raw List or a type variable is skipped.
							if (type0 instanceof Class) {
								List<?> listObjects = reader.getListObjects(null, fieldName, (Class<?>) types[0]);
								// MapReader's own getListObjects and getObject return null, so
								// with a plain MapReader these branches leave the field unchanged.
								if (listObjects != null) {
									f.set(t, listObjects);
								}
							}
						}
					}
				} else {
					Object object = reader.getObject(fieldName, f.getType());
					if (object != null) {
						f.set(t, object);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	// JAVABEAN方式
	@SuppressWarnings("unchecked")
	public static <T> T convertProp(Class<T> clazz, MapReader reader) {
		T t = null;
		try {
			BeanInfo info = Introspector.getBeanInfo(clazz);
			PropertyDescriptor[] pds = info.getPropertyDescriptors();
			t = clazz.newInstance();
			for (PropertyDescriptor pd : pds) {
				String fieldName = pd.getName();
				String fieldValue = reader.getField(fieldName);
				if (fieldValue == null) {
					continue;
				}
				// Looks only at fields declared on clazz itself; an inherited property is skipped.
				Field f;
				try {
					f = clazz.getDeclaredField(fieldName);
				} catch (NoSuchFieldException e) {
					continue;
				}
				Method m = pd.getWriteMethod();
				if (m != null) {
					// For every class but Object the setter is looked up again on clazz with the
					// field's exact type; if clazz declares none, getDeclaredMethod throws.
					Class<? super T> superClazz = clazz.getSuperclass();
					if (superClazz != null) {
						m = clazz.getDeclaredMethod(m.getName(), f.getType());
						if (m == null) {
							continue;
						}
					}
					// Unlike convert, any failure here, such as Double.valueOf("abc"), reaches the
					// single outer catch and stops all remaining properties, returning the partly
					// filled object.
					if (String.class.isAssignableFrom(f.getType())) {
						m.invoke(t, fieldValue);
					} else if (Long.class.isAssignableFrom(f.getType())) {
						if (StringUtil.isNumeric(fieldValue)) {
							m.invoke(t, Long.valueOf(fieldValue));
						}
					} else if (Integer.class.isAssignableFrom(f.getType())) {
						if (StringUtil.isNumeric(fieldValue)) {
							m.invoke(t, Integer.valueOf(fieldValue.toString()));
						}
					} else if (Boolean.class.isAssignableFrom(f.getType())) {
						m.invoke(t, Boolean.valueOf(fieldValue.toString()));
					} else if (Double.class.isAssignableFrom(f.getType())) {
						m.invoke(t, Double.valueOf(fieldValue.toString()));
					} else if (BigDecimal.class.isAssignableFrom(f.getType())) {
						m.invoke(t, new BigDecimal(fieldValue));
					} else if (Date.class.isAssignableFrom(f.getType())) {
						m.invoke(t, Date.from(Instant.parse(fieldValue)));
					} else if (List.class.isAssignableFrom(f.getType())) {
						Type type = f.getGenericType();
						if (type instanceof ParameterizedType) {
							Type[] types = ((ParameterizedType) type).getActualTypeArguments();
							if (types != null && types.length > 0) {
								// TODO 判断types[0]是否为基本类型，若为基本类型则采用getPrimitiveObject方法
								Type type0 = types[0];
								if (type0 instanceof Class) {
									List<?> listObjects = reader.getListObjects(null, fieldName, (Class<?>) types[0]);
									if (listObjects != null) {
										m.invoke(t, listObjects);
									}
								}
							}
						}
					} else {
						Object object = reader.getObject(fieldName, f.getType());
						if (object != null) {
							m.invoke(t, object);
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return t;
	}
}
