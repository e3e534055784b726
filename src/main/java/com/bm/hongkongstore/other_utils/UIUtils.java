/*
 * Binds model objects to form views by name. Each walk descends a ViewGroup tree and treats every
 * IBaseWidget child with a non-empty getViewNamge as bound to the model member of that name. A
 * BaseRadioGroup is handled as a single widget and is not descended into. Values move by direct
 * field access or through bean getters and setters. A member that is missing or inaccessible is
 * printed and skipped, so one bad name does not stop the rest of the walk.
 */
package com.bm.hongkongstore.other_utils;

import android.view.ViewGroup;

import com.sobot.chat.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class UIUtils {

	/**通过反射读取字段值并填充到控件*/
	public static <T> void setModelValueToViews(ViewGroup viewGroup, T model) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			if (viewGroup.getChildAt(i) instanceof ViewGroup
					&& !(viewGroup.getChildAt(i) instanceof BaseRadioGroup)) {
				setModelValueToViews((ViewGroup) viewGroup.getChildAt(i),model);
			} else if (viewGroup.getChildAt(i) instanceof IBaseWidget) {
				String name=((IBaseWidget) viewGroup.getChildAt(i)).getViewNamge();
				if(!StringUtils.isEmpty(name))
				{
					Class clz = model.getClass();
					try {
						// getDeclaredField finds only fields declared on the model's own class,
						// not inherited ones. The field must hold a String, and a null value
						// leaves the widget unchanged.
						Field field = clz.getDeclaredField(name);
						field.setAccessible(true);
						String value= (String) field.get(model);
						if(value!=null)
						((IBaseWidget) viewGroup.getChildAt(i)).setValueToView(value);
					} catch (NoSuchFieldException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**设置模块是否可见*/
	public static void setModelVisibilityToViews(ViewGroup viewGroup,HashMap<String,String> map) {
		// A BaseLinearLayout root only updates its own visibility and its children are not
		// visited; it must also implement IBaseWidget for the cast to succeed.
		if(viewGroup instanceof BaseLinearLayout){
			IBaseWidget iBaseWidget = (IBaseWidget) viewGroup;
			String name=iBaseWidget.getViewNamge();
			if(!StringUtils.isEmpty(name)){
				// Visibility depends only on whether the name is a key in the map; the map's
				// values are ignored.
				iBaseWidget.setViewPermissionVisibility(map.containsKey(name));
			}
		}else {
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				// Only containers that are themselves IBaseWidget are descended into, so widgets
				// inside a plain ViewGroup are left untouched.
				if (viewGroup.getChildAt(i) instanceof ViewGroup && viewGroup.getChildAt(i) instanceof IBaseWidget) {
					String name = ((IBaseWidget) viewGroup.getChildAt(i)).getViewNamge();
					if (!StringUtils.isEmpty(name)) {
						((IBaseWidget) viewGroup.getChildAt(i)).setViewPermissionVisibility(map.containsKey(name));
					}
					setModelVisibilityToViews((ViewGroup) viewGroup.getChildAt(i), map);
				} else if (viewGroup.getChildAt(i) instanceof IBaseWidget) {
					String name = ((IBaseWidget) viewGroup.getChildAt(i)).getViewNamge();
					if (!StringUtils.isEmpty(name)) {
						((IBaseWidget) viewGroup.getChildAt(i)).setViewPermissionVisibility(map.containsKey(name));
					}

				}
			}
		}
	}

	/**通过getter读取值并填充到控件*/
	public static <T> void setModelValueToViews_BeanGet(ViewGroup viewGroup, T model) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			if (viewGroup.getChildAt(i) instanceof ViewGroup
					&& !(viewGroup.getChildAt(i) instanceof BaseRadioGroup)) {
				setModelValueToViews_BeanGet((ViewGroup) viewGroup.getChildAt(i),model);
			} else if (viewGroup.getChildAt(i) instanceof IBaseWidget) {
				String name=((IBaseWidget) viewGroup.getChildAt(i)).getViewNamge();
				if(!StringUtils.isEmpty(name))
				{
					Class clz = model.getClass();
					try {
						// getMethod searches public methods, including inherited ones, for a
						// getter with no parameters, for example getPrice for the name _price. Its
						// return value must be a String.
						Method met=clz.getMethod(parGetName(name));
						((IBaseWidget) viewGroup.getChildAt(i)).setValueToView((String) met.invoke(model));
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**通过反射把控件的值写入字段*/
	public static <T> void setViewsValueToModel(ViewGroup viewGroup, T model) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			if (viewGroup.getChildAt(i) instanceof ViewGroup
					&& !(viewGroup.getChildAt(i) instanceof BaseRadioGroup)) {
				setViewsValueToModel((ViewGroup) viewGroup.getChildAt(i),model);
			} else if (viewGroup.getChildAt(i) instanceof IBaseWidget) {
				String name=((IBaseWidget) viewGroup.getChildAt(i)).getViewNamge();
				if(!StringUtils.isEmpty(name))
				{
					Class clz = model.getClass();
					try {
						// The widget value must be assignable to the field's declared type.
						Field field = clz.getDeclaredField(name);
						field.setAccessible(true);
						field.set(model,((IBaseWidget) viewGroup.getChildAt(i)).getViewToValue());
					} catch (NoSuchFieldException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static <T> void setViewsValueToModel_BeanSet(ViewGroup viewGroup, T model) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			if (viewGroup.getChildAt(i) instanceof ViewGroup
					&& !(viewGroup.getChildAt(i) instanceof BaseRadioGroup)) {
				setViewsValueToModel_BeanSet((ViewGroup) viewGroup.getChildAt(i),model);
			} else if (viewGroup.getChildAt(i) instanceof IBaseWidget) {
				String name=((IBaseWidget) viewGroup.getChildAt(i)).getViewNamge();
				if(!StringUtils.isEmpty(name))
				{
					Class clz = model.getClass();
					try {
						// The set method is looked up among public methods by name, taking one
						// parameter that accepts the widget value; a missing setter is logged.
						Object value = ((IBaseWidget) viewGroup.getChildAt(i)).getViewToValue();
						Method met = null;
						// For example, a non-null Integer value matches setCount(Integer) but not
						// setCount(int), because isInstance on a primitive class returns false. A
						// null value takes the first one-parameter method with the name, and
						// getMethods returns methods in no fixed order.
						for (Method m : clz.getMethods()) {
							if (m.getName().equals(parSetName(name)) && m.getParameterTypes().length == 1
									&& (value == null || m.getParameterTypes()[0].isInstance(value))) {
								met = m;
								break;
							}
						}
						if (met == null)
							throw new NoSuchMethodException(parSetName(name));
						met.invoke(model, value);
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Matches on name alone, so any overload, whatever its parameters, counts as present.
	 */
	public static boolean checkSetMet(Method[] methods, String fieldSetMet) {
		for (Method met : methods) {
			if (fieldSetMet.equals(met.getName())) {
				return true;
			}
		}
		return false;
	}

	public static boolean checkGetMet(Method[] methods, String fieldGetMet) {
		for (Method met : methods) {
			if (fieldGetMet.equals(met.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Null or empty input gives null. A single leading underscore is dropped and the next
	 * character is upper-cased, so "_name" and "name" both give "getName".
	 */
	public static String parGetName(String fieldName) {
		if (null == fieldName || "".equals(fieldName)) {
			return null;
		}
		int startIndex = 0;
		if (fieldName.charAt(0) == '_')
			startIndex = 1;
		return "get" + fieldName.substring(startIndex, startIndex + 1).toUpperCase() + fieldName.substring(startIndex + 1);
	}

	/**
	 * Same name rule as parGetName with a "set" prefix, for example "_price" gives "setPrice".
	 */
	public static String parSetName(String fieldName) {
		if (null == fieldName || "".equals(fieldName)) {
			return null;
		}
		int startIndex = 0;
		if (fieldName.charAt(0) == '_')
			startIndex = 1;
		return "set" + fieldName.substring(startIndex, startIndex + 1).toUpperCase() + fieldName.substring(startIndex + 1);
	}

}
