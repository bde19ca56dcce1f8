package servlet;

import java.util.Enumeration;

/** What a servlet is set up with. */
public interface InitConfig {
    String getInitParameter(String name);

    Enumeration getInitParameterNames();

    ServletEnvironment getServletContext();

    String getServletName();
}
