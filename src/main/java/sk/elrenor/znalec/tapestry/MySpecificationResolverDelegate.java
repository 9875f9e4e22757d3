package sk.elrenor.znalec.tapestry;

import org.apache.hivemind.ApplicationRuntimeException;
import org.apache.hivemind.Resource;
import org.apache.tapestry.INamespace;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.resolver.ISpecificationResolverDelegate;
import org.apache.tapestry.spec.IComponentSpecification;

/**
 * Resolves page and component specifications of the application namespace
 * from configured paths relative to the application specification.
 */
public class MySpecificationResolverDelegate implements ISpecificationResolverDelegate {

    private String pagePath;
    private String componentPath;

    /**
     * Set once init has computed both base locations. pagePath and componentPath must be set
     * before the first lookup.
     */
    private boolean isInitialized;

    /** Base locations of page and component specifications */
    private Resource pagesBaseLocation;
    private Resource componentsBaseLocation;

    public void setComponentPath(String componentPath) {
        this.componentPath = componentPath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    /**
     * Looks up "<componentName>.jwc" under componentPath. Returns null so the next delegate can
     * try when the namespace is not the application one or no spec is found.
     */
    public IComponentSpecification findComponentSpecification(IRequestCycle cycle, INamespace namespace, String componentName) {

        if (!isInitialized)
            init(namespace);

        /** Only handle requests for the application namespace. */
        if (namespace.isApplicationNamespace()) {

            /** Look for the regular component base location. */
            Resource regularResource = componentsBaseLocation.getRelativeResource(componentName + ".jwc");

            /** We found a spec. */
            if (regularResource != null) {
                try {

                    /** Return a component spec from a regular spec source. */
                    return cycle.getInfrastructure().getSpecificationSource().getComponentSpecification(regularResource);

                } catch (ApplicationRuntimeException exception) {

                    /** Only legitimate failure. */
                }
            }

        }

        /** Let the next delegate have a try. */
        return null;

    }

    /**
     * Same as above for "<pageName>.page" under pagePath. Here an ApplicationRuntimeException from
     * the specification source is not caught and propagates to the caller.
     */
    public IComponentSpecification findPageSpecification(IRequestCycle cycle, INamespace namespace, String pageName) {

        if (!isInitialized)
            init(namespace);

        /** Only handle requests for the application namespace. */
        if (namespace.isApplicationNamespace()) {

            /** Look for the regular page base location. */
            Resource regularResource = pagesBaseLocation.getRelativeResource(pageName + ".page");

            /** We found a spec. */
            if (regularResource != null) {

                /** Return a page spec from a regular spec source. */
                return cycle.getInfrastructure().getSpecificationSource().getPageSpecification(regularResource);

            }

        }

        /** Let the next delegate have a try. */
        return null;

    }

    /**
     * Resolves both base folders relative to the application specification, once per delegate.
     */
    private void init(INamespace namespace) {
        /** Find the top of the namespace tree. */
        INamespace appNamespace = namespace;

        // Walks up the parent namespaces until the application namespace is reached.
        while (!appNamespace.isApplicationNamespace()) {
            appNamespace = appNamespace.getParentNamespace();
        }

        /** Get an application specification location. */
        if (appNamespace.isApplicationNamespace()) {

            Resource topLocation = appNamespace.getSpecificationLocation();

            /** Store where pages and components might be found. */
            pagesBaseLocation = topLocation.getRelativeResource(pagePath + "/");
            componentsBaseLocation = topLocation.getRelativeResource(componentPath + "/");

            isInitialized = true;

        }

    }

}
