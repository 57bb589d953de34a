/*
 * Holds a response envelope whose Data carries a column count NavCol and a list of NavMenuBean
 * items. Each item has its own NavCol, name, URL, icon, hot flag and an isSelecte flag. All
 * accessors store and return values unchanged, so unset references stay null and unset ints and
 * booleans stay 0 and false.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

public class NavMenuBackBean {
    
    private int Code;
    private DataBean Data;
    /**
     * Typed as Object, so it accepts and returns any value with no conversion; callers must check
     * or cast its runtime type.
     */
    private Object Errors;
    private boolean Success;
    
    public int getCode() {
        return Code;
    }
    
    public void setCode(int Code) {
        this.Code = Code;
    }
    
    public DataBean getData() {
        return Data;
    }
    
    public void setData(DataBean Data) {
        this.Data = Data;
    }
    
    public Object getErrors() {
        return Errors;
    }
    
    public void setErrors(Object Errors) {
        this.Errors = Errors;
    }
    
    public boolean isSuccess() {
        return Success;
    }
    
    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
    
    public static class DataBean {
    
        /**
         * Stored separately from each NavMenuBean's own NavCol, and nothing keeps the two in step.
         */
        private int NavCol;
        private List<NavMenuBean> NavMenu;
    
        public int getNavCol() {
            return NavCol;
        }
    
        public void setNavCol(int NavCol) {
            this.NavCol = NavCol;
        }
    
        public List<NavMenuBean> getNavMenu() {
            return NavMenu;
        }
    
        public void setNavMenu(List<NavMenuBean> NavMenu) {
            this.NavMenu = NavMenu;
        }
    
        public static class NavMenuBean {
            /**
             * Read through isSelecte() and written through setSelecte, which returns this, so
             * item.setSelecte(true).isSelecte() yields true. It is false for a new item until set.
             */
            private boolean isSelecte;
            private int NavCol;
            /**
             * An int, not a boolean; the bean never interprets it.
             */
            private int NavIsHot;
            private String NavName;
            private String NavUrl;
            private String NavsIcon;
            
            public NavMenuBean setSelecte(boolean selecte) {
                isSelecte = selecte;
                return this;
            }
            
            public boolean isSelecte() {
                return isSelecte;
            }
            
            public int getNavCol() {
                return NavCol;
            }
        
            public int getNavIsHot() {
                return NavIsHot;
            }
        
            public String getNavName() {
                return NavName;
            }
        
            public String getNavUrl() {
                return NavUrl;
            }
        
            public String getNavsIcon() {
                return NavsIcon;
            }
        
            public void setNavCol(int NavCol) {
                this.NavCol = NavCol;
            }
        
            public void setNavIsHot(int NavIsHot) {
                this.NavIsHot = NavIsHot;
            }
        
            public void setNavName(String NavName) {
                this.NavName = NavName;
            }
        
            public void setNavUrl(String NavUrl) {
                this.NavUrl = NavUrl;
            }
        
            public void setNavsIcon(String NavsIcon) {
                this.NavsIcon = NavsIcon;
            }
        }
    }
}
