/*
 * Base class for data models that uses reflection over the runtime class's own declared fields to
 * replace null String fields with "" and to walk nested DataBase objects held in List or
 * DataBase[] fields. The constructor runs init, which does the null-to-empty pass and recurses
 * into nested items. check repeats that pass with check on nested items, prints the names of null
 * List fields, and ends by calling displayAll. displayAll only recurses through arrays and lists
 * and does nothing else here; it is protected, so subclasses can override it. Errors are printed
 * and swallowed, never thrown.
 */
package com.solnenix.opalyer.data;

import java.lang.reflect.Field;
import java.util.List;

public abstract class DataBase {
    /**
     * Declared on DataBase itself, so a subclass's getDeclaredFields never reports it and the
     * passes below leave it alone.
     */
    private String TAG = "DataBase";

    /**
     * Because init runs inside this super constructor, subclass field initializers have not run
     * yet. Every subclass String field is still null here and becomes "", and an explicit
     * initializer in the subclass can then overwrite it. List and array fields are still null, so
     * nothing is recursed into at construction time.
     */
    public DataBase() {
        init();
    }

    /**
     * Can be called again on objects that are already built, as the list and array branches do for
     * nested items. Only fields declared directly on the runtime class are visited, so fields of
     * intermediate superclasses are skipped.
     */
    void init(){
        try{
            Class sonClass = this.getClass();
            Field[] fs = sonClass.getDeclaredFields();
            for(int i = 0; i< fs.length; i++){
                Field f = fs[i];
                f.setAccessible(true); //设置些属性是可以访问的
                // The String and List branches match the declared field type exactly, so a field
                // typed ArrayList or Object is not matched. The array branch instead tests the
                // field's current value.
                if(f.getType() == String.class) {
                    try {
                        String s = (String)f.get(this);
                        if(s == null){
                            f.set(this,"");
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else if(f.getType() == List.class) {
                    try {
                        List list = (List)f.get(this);
                        if(list != null){
                            for(int j=0, len=list.size();j<len; j++){
                                if(list.get(j) != null && list.get(j) instanceof DataBase) {
                                    ((DataBase)list.get(j)).init();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if(f.get(this) instanceof DataBase[]) {
                    try {
                        DataBase[] list = (DataBase[])f.get(this);
                        if(list != null){
                            for(int j=0, len=list.length;j<len; j++){
                                if(list[j] != null && list[j] instanceof DataBase) {
                                    list[j].init();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

/* 注意：
getFields 获取所有public 的属性和函数，包括父类的
getDeclaredFields 任意访问权限，包括private、protected和public,但不包括父类
 */
    public void check(){

        if(this != null){
            try{
                Class sonClass = this.getClass();
                Field[] fs = sonClass.getDeclaredFields();
                for(int i = 0; i< fs.length; i++){
                    Field f = fs[i];
                    f.setAccessible(true); //设置些属性是可以访问的
                    if(f.getType() == String.class) {
                        try {
                            String s = (String)f.get(this);
                            if(s == null){
                                f.set(this,"");
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    } else if(f.getType() == List.class) {
                        try {
                            List list = (List)f.get(this);
                            if(list == null){
                                System.out.println(f.getName() +"is null");
                            } else {
                                for(int j=0, len=list.size();j<len; j++){

                                    if(list.get(j) != null && list.get(j) instanceof DataBase) {
                                        ((DataBase)list.get(j)).check();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else if(f.get(this) instanceof DataBase[]) {
                        try {
                            DataBase[] list = (DataBase[])f.get(this);
                            if(list == null){
                                System.out.println(f.getName() +"is null");
                            } else {
                                for(int j=0, len=list.length;j<len; j++){
                                    if(list[j] != null && list[j] instanceof DataBase) {
                                        list[j].check();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Runs after the recursive pass, so displayAll sees Strings already converted to
                // "".
                displayAll();
            }catch (Throwable t){
                t.printStackTrace();
            }
        }
    }

    /**
     * Visits arrays before lists, like the other passes, but never touches Strings. An error in a
     * list is caught inside the loop, while an error in the array branch ends the whole pass.
     */
    protected void displayAll() {
        try {

            Class sonClass = this.getClass();
            Field[] fs = sonClass.getDeclaredFields();
            for(int i = 0; i< fs.length; i++){
                Field f = fs[i];
                f.setAccessible(true); //设置些属性是可以访问的
                if(f.get(this) instanceof DataBase[]) {
                    DataBase[] list = (DataBase[])f.get(this);
                    if(list != null){
                        for(int j=0, len=list.length;j<len; j++){
                            if(list[j] != null && DataBase.class.isAssignableFrom(list[j].getClass())){
                                list[j].displayAll();
                            }
                        }
                    }
                } else if(f.getType() == List.class) {
                    try {
                        List list = (List)f.get(this);
                        if(list != null){
                            for(int j=0, len=list.size();j<len; j++){
                                if(list.get(j) != null && list.get(j) instanceof DataBase) {
                                    ((DataBase)list.get(j)).displayAll();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
